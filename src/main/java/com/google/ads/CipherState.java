/*
 * A bare mutable record of int fields with no methods, kept in one object so that code working on
 * it can read words written by earlier steps and write words for later ones. Every field is
 * package-private and starts at zero, so any class in com.google.ads may read or change it
 * directly, and a fresh instance carries no earlier results.
 */
package com.google.ads;

/**
 * The shared words that the bit-sliced rounds read and write, under both of their naming schemes.
 */
final class CipherState {
    /**
     * Each field is a Java int of exactly 32 bits, so the and, or, xor and shift operators act on
     * all 32 bits at once, and an addition that overflows wraps silently rather than failing.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD;
    int aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac;
    int ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA;
    int bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    int ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by;
    int bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj;
    int ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n, o;
    int p, q, r, s, t, u, v, w, x, y, z;
    /**
     * The numbered words are separate fields, not an array, so no computed number can index them
     * and code must name each one it uses.
     */
    int word0, word1, word2, word3, word4, word5, word6, word7, word8, word9, word10, word11, word12;
    int word13, word14, word15, word16, word17, word18, word19, word20, word22, word23, word25, word26;
    int word27, word28, word29, word30, word31, word32, word33, word34, word35, word36, word37, word38;
    int word39, word40, word41, word43, word45, word46, word47, word48, word49, word50, word51, word52;
    int word53, word54, word55, word56, word57, word58, word59, word60, word61, word62, word63, word64;
    int word65, word66, word67, word68, word69, word70, word71, word72, word73, word74, word75, word76;
    int word77, word78, word79, word80, word81, word82, word85, word86, word87, word88, word89, word91;
    int word92, word93, word94, word95, word96, word97, word98, word99, word100, word101, word102, word103;
    int word104, word105, word106, word107, word108, word110, word111, word112, word113, word114, word115;
    int word116, word118, word119, word120, word121, word122, word123, word124, word125, word126, word127;
    int word128, word129, word130, word131, word132, word133, word134, word135, word136, word137, word138;
    int word139, word140, word141, word142, word143, word144, word145, word146, word147, word149, word150;
    int word151, word152, word153, word154, word155, word157, word158, word159, word160, word161, word162;
    int word163, word164;
}
