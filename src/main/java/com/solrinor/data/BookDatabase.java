/*
 * Provides static access to a bundled SQLite file of questions and book info. open copies the
 * book_v1.db asset into the app's databases directory if it is absent, then opens it, and the
 * query methods share that one handle. open must therefore run before any query.
 */
package com.solrinor.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solrinor.model.BookItem;
import com.solrinor.model.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BookDatabase {

    /**
     * Shared by all query methods and null until open runs.
     */
    private static SQLiteDatabase database;

    public static ArrayList<Question> loadQuestions(int bookId) {
        ArrayList<Question> list = new ArrayList<Question>();
        Cursor cursor = null;

        try {
            // A bookId of 100 returns starred questions from every book instead of one book's
            // questions.
            if (bookId == 100)
                cursor = database.rawQuery("SELECT id,title,star FROM book WHERE star=1", null);
            else
                cursor = database.rawQuery("SELECT id,title,star FROM book WHERE bookid=" + bookId, null);
            while (cursor.moveToNext()) {
                list.add(new Question(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
            cursor.close();
        } catch (SQLiteException e) {
            if (cursor != null)
                cursor.close();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    public static void close() {
        if (database != null)
            database.close();
    }

    public static void open(Context context) {
        // The copy runs only when the file is missing, so an existing file and the stars saved in
        // it are kept.
        if (!databaseExists())
            copyDatabase(context);
        String pathname = "/data/data/com.solrinor.detective/databases/book_v1.db";
        // No read-only flag is passed, so the handle is writable, which the star update needs;
        // NO_LOCALIZED_COLLATORS skips locale collator setup.
        database = SQLiteDatabase.openDatabase(pathname, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    public static void syncQuestion(Question question, boolean loadText) {
        try {
            // With loadText true, the question and answer text is read into the object; with
            // false, only its star flag is written back, matched by id.
            if (loadText) {
                Cursor cursor = database.rawQuery("SELECT question,answer FROM book WHERE id=" + question.getId(), null);
                if (cursor.moveToNext()) {
                    question.setQuestion(cursor.getString(0));
                    question.setAnswer(cursor.getString(1));
                }
                cursor.close();
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("star", question.isStar());
                database.update("book", contentValues, "id=?", new String[]{String.valueOf(question.getId())});
            }
        } catch (SQLiteException e) {
            
        }
    }

    public static ArrayList<BookItem> loadBookInfo() {
        ArrayList<BookItem> list = new ArrayList<BookItem>();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery("SELECT * FROM bookinfo", null);
            while (cursor.moveToNext()) {
                // Columns are taken by position from SELECT *, so the bookinfo column order must
                // match BookItem's constructor arguments.
                list.add(new BookItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
            }
        } catch (SQLiteException e) {
            if (cursor != null)
                cursor.close();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    private static void copyDatabase(Context context) {
        // On a first run the directory may not exist, and creating the output file would then
        // fail.
        File file = new File("/data/data/com.solrinor.detective/databases/");
        if (!file.exists())
            file.mkdir();

        FileOutputStream fos = null;
        InputStream ios = null;
        try {
            fos = new FileOutputStream("/data/data/com.solrinor.detective/databases/book_v1.db");
            ios = context.getAssets().open("book_v1.db");

            byte buf[] = new byte[8192];
            int count = 0;
            while ((count = ios.read(buf)) > 0) {
                fos.write(buf, 0, count);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy deletes the partial file, so a later open sees it missing and copies
            // again.
            new File("/data/data/com.solrinor.detective/databases/book_v1.db").delete();
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (ios != null)
                    ios.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean databaseExists() {
        File file = new File("/data/data/com.solrinor.detective/databases/", "book_v1.db");
        return file.exists();
    }

}
