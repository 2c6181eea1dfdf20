/*
 * Holds one glyph outline, read from a stream as path command records, and rasterizes it into an
 * ARGB image. Each record starts with the character code of a command letter (M, Z, L, H, V, Q or
 * T, upper and lower case handled alike), followed by coordinates in 2048-unit space. renderGlyph
 * first turns the commands into edge rows on a 4x supersampled grid. It then runs a scanline fill
 * that keeps the active edges sorted by x, counts covered subsamples per output pixel and turns
 * the counts into alpha, following quadratic curves by sampling their parameter with the two
 * solver helpers.
 */
package com.veltenia.font;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class GlyphOutline {
    private short[][] pathData;

    /**
     * Number of quadratic commands; it sizes the curve table in renderGlyph, so it must be at
     * least the count of Q and T records.
     */
    private int curveCount;

    /**
     * Reads the curve count, the command count, then for each command its length and that many
     * shorts; each length must be at least 1 because element 0 is always read.
     */
    public GlyphOutline(final DataInputStream in) throws IOException {
        this.curveCount = in.readShort();
        final short n = in.readShort();
        this.pathData = new short[n][];
        for (int j = 0; j < n; ++j) {
            final short n2 = in.readShort();
            (this.pathData[j] = new short[n2])[0] = in.readShort();
            for (short i = 1; i < n2; ++i) {
                this.pathData[j][i] = in.readShort();
            }
        }
    }

    // Steps the curve parameter (in thousandths) forward until the curve reaches the target y.
    private static int[] solveBezierForward(int[] result, int x1, int y1, final int x2, final int y2, int x3, int y3, final int y4, int precision) {
        // Starts one step past the parameter reached on the previous sub-row, so the curve is only
        // walked forward.
        precision += 10;
        // When the control point lies above the start, the endpoints are exchanged, which reverses
        // the curve's direction before sampling.
        if (y2 < y1) {
            final int tempY = y3;
            y3 = y1;
            y1 = tempY;
            final int tempX = x3;
            x3 = x1;
            x1 = tempX;
        }
        for (int a = precision; a < 1000; a += 10) {
            final int b = 1000 - a;
            // Quadratic Bezier in fixed point: with a and b=1000-a in thousandths, the weights sum
            // to 1000000. Example: a=500 gives weights 250000, 500000 and 250000, that is
            // (y1+2*y2+y3)/4.
            final int ty = b * b * y1 + 2 * a * b * y2 + a * a * y3;
            if (ty / 1000000 == y4) {
                result[0] = (b * b * x1 + 2 * a * b * x2 + a * a * x3) / 1000000;
                result[1] = a;
                return result;
            }
        }
        // An x of -1 means no sample in the remaining range hit the target row; the caller then
        // leaves the edge's x unchanged.
        result[0] = -1;
        return result;
    }

    // Steps the curve parameter (in thousandths) backward until the curve reaches the target y.
    private static int[] solveBezierBackward(final int[] result, final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int y4, int precision) {
        // Starts one step before the previous parameter; the caller passes 1000 the first time, so
        // sampling begins at 990.
        precision -= 10;
        for (int a = precision; a > 0; a -= 10) {
            final int b = 1000 - a;
            final int ty = b * b * y1 + 2 * a * b * y2 + a * a * y3;
            if (ty / 1000000 == y4) {
                result[0] = (b * b * x1 + 2 * a * b * x2 + a * a * x3) / 1000000;
                result[1] = a;
                return result;
            }
        }
        result[0] = -1;
        return result;
    }

    /**
     * The quadratic curve's point at parameter one half, the same value the solvers compute for
     * a=500.
     */
    private static int weightedMid(final int a, final int b, final int c) {
        return (a + 2 * b + c) / 4;
    }

    /**
     * Renders at an em size of height pixels. The image is as wide as the rightmost outline x
     * needs and 1.5 times height tall, and pixels left uncovered are fully transparent. An
     * OutOfMemoryError while allocating the work buffers is rethrown after System.gc, so the
     * caller can report it and retry.
     */
    public final Image renderGlyph(final int color, final int height) throws OutOfMemoryError {
        final int fontSize = height;
        // Subsample units per em. Example: height 16 gives 64, so x=1024 maps to 1024*64>>11=32
        // subsamples, which is 8 pixels, and y=2048 maps to row 0 at the top.
        final int scale = 4 * height;
        final int rgb = color & 0xFFFFFF;
        int numSegments = 0;
        int numEdges = 0;
        int numHorizontals = 0;
        // Start at the em box's bottom and top, so any outline point narrows them.
        short lowestY = (short) scale;
        short highestY = 0;
        short mostRightX = 0;
        short curX = 0;
        short curY = 0;
        short lastMoveX = 0;
        short lastMoveY = 0;
        // Each row holds top y, bottom y, x at the top, slope in x per y with 10 fractional bits
        // (16000 when unusable, -1 for curves), the command or curve index, and the command code.
        // There is one row per command, so row indexes match pathData.
        int[][] segments = new int[this.pathData.length][6];
        // Start, control and end points of each quadratic, indexed by column 4 of its segment row.
        short[][] tempCurves = new short[this.curveCount][6];
        // Path coordinates are in 2048 units per em, scaled to a 4x supersampled grid.
        for (int k = 0; k < this.pathData.length; ++k) {
            // A move only sets the pen and the subpath start. Its segment row stays all zero, so
            // it never activates, and it counts toward numHorizontals so the active edge table is
            // not sized for it.
            if (this.pathData[k][0] == 77 || this.pathData[k][0] == 109) {
                curX = (short)(this.pathData[k][1] * scale >> 11);
                curY = (short)((2048 - this.pathData[k][2]) * scale >> 11);
                lastMoveX = curX;
                lastMoveY = curY;
                ++numHorizontals;
            }
            else if (this.pathData[k][0] == 90 || this.pathData[k][0] == 122) {
                // Close draws an edge from the pen back to the last move point; extra arguments,
                // when present, set a new pen position.
                final short x2 = curX;
                final short x3 = lastMoveX;
                final short y2 = curY;
                final short y3 = lastMoveY;
                int x4 = x2;
                int minX = x3;
                int miny = y2;
                // Orders the endpoints so the row always runs top to bottom, with x4 at the top
                // end and minX at the bottom end.
                if (y2 > y3) {
                    miny = y3;
                    x4 = x3;
                }
                int maxy = y3;
                if (y3 < y2) {
                    maxy = y2;
                    minX = x2;
                }
                segments[numSegments][0] = (short)miny;
                segments[numSegments][1] = (short)maxy;
                segments[numSegments][2] = (short)x4;
                if (maxy - miny != 0) {
                    // Example: an edge from (10,0) to (14,8) gives (4<<10)/8=512, half a subsample
                    // of x per row.
                    segments[numSegments][3] = (minX - x4 << 10) / (maxy - miny);
                }
                else {
                    // Horizontal edges get the 16000 mark and never activate, since their top and
                    // bottom rows are equal.
                    segments[numSegments][3] = 16000;
                }
                segments[numSegments][4] = (short)k;
                segments[numSegments][5] = this.pathData[k][0];
                if (y3 == y2) {
                    ++numHorizontals;
                }
                if (this.pathData[k].length > 1) {
                    curX = (short)(this.pathData[k][1] * scale >> 11);
                    if (this.pathData[k].length > 2) {
                        curY = (short)((2048 - this.pathData[k][2]) * scale >> 11);
                    }
                }
            }
            else if (this.pathData[k][0] == 76 || this.pathData[k][0] == 108) {
                final short x2 = curX;
                final short x3 = (short)(this.pathData[k][1] * scale >> 11);
                final short y2 = curY;
                final short y3 = (short)((2048 - this.pathData[k][2]) * scale >> 11);
                int x4 = x2;
                int minX = x3;
                int miny = y2;
                if (y2 > y3) {
                    miny = y3;
                    x4 = x3;
                }
                int maxy = y3;
                if (y3 < y2) {
                    maxy = y2;
                    minX = x2;
                }
                segments[numSegments][0] = (short)miny;
                segments[numSegments][1] = (short)maxy;
                segments[numSegments][2] = (short)x4;
                if (maxy - miny != 0) {
                    segments[numSegments][3] = (minX - x4 << 10) / (maxy - miny);
                }
                else {
                    segments[numSegments][3] = 16000;
                }
                segments[numSegments][4] = (short)k;
                segments[numSegments][5] = this.pathData[k][0];
                if (y3 == y2) {
                    ++numHorizontals;
                }
                curX = x3;
                curY = y3;
            }
            else if (this.pathData[k][0] == 72 || this.pathData[k][0] == 104) {
                // A horizontal line changes only x and is counted among the rows that never
                // activate.
                final short x2 = curX;
                final short x3 = (short)(this.pathData[k][1] * scale >> 11);
                final short y2 = curY;
                final short y3 = y2;
                segments[numSegments][0] = y2;
                segments[numSegments][1] = y3;
                segments[numSegments][2] = x2;
                segments[numSegments][3] = 0;
                segments[numSegments][4] = (short)k;
                segments[numSegments][5] = this.pathData[k][0];
                ++numHorizontals;
                curX = x3;
            }
            else if (this.pathData[k][0] == 86 || this.pathData[k][0] == 118) {
                // A vertical line keeps x constant, so its slope is marked 16000 and the fill
                // never shifts it.
                final short x2 = curX;
                final short x3 = curX;
                final short y2 = curY;
                final short y3 = (short)((2048 - this.pathData[k][1]) * scale >> 11);
                int x4 = x2;
                int miny = y2;
                if (y2 > y3) {
                    miny = y3;
                    x4 = x3;
                }
                int maxy = y3;
                if (y3 < y2) {
                    maxy = y2;
                }
                segments[numSegments][0] = (short)miny;
                segments[numSegments][1] = (short)maxy;
                segments[numSegments][2] = (short)x4;
                segments[numSegments][3] = 16000;
                segments[numSegments][4] = (short)k;
                segments[numSegments][5] = this.pathData[k][0];
                if (y2 == y3) {
                    ++numHorizontals;
                }
                curY = y3;
            }
            else if (this.pathData[k][0] == 81 || this.pathData[k][0] == 113 || this.pathData[k][0] == 84 || this.pathData[k][0] == 116) {
                // Q and T are handled alike and both read an explicit control point. The row's y
                // range and top x come only from the endpoints and the point at parameter one
                // half, not from the exact extremum.
                final short startY = curY;
                final short startX = curX;
                final short ctrlX = (short)(this.pathData[k][1] * scale >> 11);
                final short endX = (short)(this.pathData[k][3] * scale >> 11);
                final short ctrlY = (short)((2048 - this.pathData[k][2]) * scale >> 11);
                final short endY = (short)((2048 - this.pathData[k][4]) * scale >> 11);
                short xAtMinY = startX;
                final short midY = (short) weightedMid(startY, ctrlY, endY);
                final short midX = (short) weightedMid(startX, ctrlX, endX);
                short curveMinY = startY;
                if (startY > endY) {
                    curveMinY = endY;
                    xAtMinY = endX;
                }
                if (curveMinY > midY) {
                    curveMinY = midY;
                    xAtMinY = midX;
                }
                short curveMaxY = startY;
                if (startY < endY) {
                    curveMaxY = endY;
                }
                if (curveMaxY < midY) {
                    curveMaxY = midY;
                }
                tempCurves[numEdges][0] = curX;
                tempCurves[numEdges][1] = curY;
                tempCurves[numEdges][2] = ctrlX;
                tempCurves[numEdges][3] = ctrlY;
                tempCurves[numEdges][4] = endX;
                tempCurves[numEdges][5] = endY;
                segments[numSegments][0] = curveMinY;
                segments[numSegments][1] = curveMaxY;
                segments[numSegments][2] = xAtMinY;
                // The command code in column 5, not this -1, routes the edge to the Bezier
                // solvers; column 4 holds its curve index.
                segments[numSegments][3] = -1;
                segments[numSegments][4] = (short)numEdges;
                segments[numSegments][5] = this.pathData[k][0];
                curX = endX;
                curY = endY;
                ++numEdges;
                if (curveMaxY > highestY) {
                    highestY = curveMaxY;
                }
                if (curveMinY < lowestY) {
                    lowestY = curveMinY;
                }
            }
            ++numSegments;
            if (curY < lowestY) {
                lowestY = curY;
            }
            if (curY > highestY) {
                highestY = curY;
            }
            if (curX > mostRightX) {
                mostRightX = curX;
            }
        }
        // Active edges can only come from commands that are neither moves nor horizontal, which
        // bounds the table size.
        final int numActiveEdges = this.pathData.length - numHorizontals;
        // Subsample rows from lowestY to highestY plus 4. Example: lowestY 10 and highestY 50 give
        // 44; the sub-row loop stops once l reaches it.
        final int rows = scale - lowestY - (scale - highestY) + 4;
        // Output height is fixed at 1.5 em whatever the outline, for example 24 pixels for height
        // 16.
        final int pixRows = fontSize + (fontSize >> 1);
        final int cols = mostRightX + 4;
        // Example: mostRightX 37 gives 37>>2=9, plus 1, so 10 pixel columns.
        final int pixCols = (mostRightX >> 2) + 1;
        final int[][] activeEdges;
        final int[] pixels;
        int[] dstSrcY;
        final int[][] edges;
        try {
            activeEdges = new int[numActiveEdges][6];
            pixels = new int[pixCols * pixRows];
            dstSrcY = new int[2];
            edges = new int[numActiveEdges][5];
        }
        catch (OutOfMemoryError e3) {
            System.gc();
            throw e3;
        }
        // Empty slots hold -1 as bottom y and 16000 as x, so the insertion sort keeps them after
        // every real edge.
        for (int k = 0; k < numActiveEdges; ++k) {
            activeEdges[k][0] = -1;
            activeEdges[k][1] = 16000;
        }
        int numActive = 0;
        // First pixel row touched, clamped to 0 for outlines that reach above the em box.
        int y7 = lowestY >> 2;
        final int rowStatus = rows >> 2;
        // Sub-row counter relative to lowestY. Starting at -4 makes the first pixel row also
        // sample the four rows above lowestY, and the count carries across pixel rows through i.
        int i = -4;
        if (y7 < 0) {
            y7 = 0;
        }
        int minX2 = pixRows * pixCols;
        int maxX2 = 0;
        // Scanline fill: each output pixel accumulates coverage from 4x4 subsamples, turned into alpha per row.
        for (int r = 0; r <= rowStatus; ++r) {
            final int pixrow = (y7 + r) * pixCols;
            int l = i;
            // Each pass handles up to four sub-rows, one quarter pixel row each, and stops early
            // after the last sub-row.
            for (int rem = 0; l < rows && rem < 4; ++rem, ++l) {
                for (int j = 0; j < numActiveEdges; ++j) {
                    edges[j][0] = -1;
                }
                int numEdges2 = 0;
                // Starts every segment whose top lies on this sub-row and whose height is
                // non-zero; setting its top to -1 keeps it from starting twice.
                for (int m = 0; m < this.pathData.length; ++m) {
                    final int currDestY = segments[m][0];
                    if (currDestY == lowestY + l && segments[m][1] != currDestY && segments[m][5] != 77 && segments[m][5] != 109) {
                        edges[numEdges2][0] = segments[m][1];
                        edges[numEdges2][1] = segments[m][2];
                        edges[numEdges2][2] = segments[m][3];
                        edges[numEdges2][3] = segments[m][4];
                        edges[numEdges2][4] = segments[m][5];
                        ++numEdges2;
                        segments[m][0] = -1;
                    }
                }
                // edges was filled from slot 0 without gaps, so the copy stops at the first empty
                // slot by forcing n to the end.
                for (int n = 0; n < numActiveEdges; ++n) {
                    if (edges[n][0] != -1) {
                        activeEdges[numActive][0] = edges[n][0];
                        activeEdges[numActive][1] = edges[n][1];
                        activeEdges[numActive][2] = edges[n][2];
                        activeEdges[numActive][3] = edges[n][3];
                        activeEdges[numActive][4] = 0;
                        activeEdges[numActive][5] = edges[n][4];
                        ++numActive;
                    }
                    else {
                        n = numActiveEdges;
                    }
                }
                // Edges whose bottom has been reached are emptied. The sort below moves them to
                // the end, and tempnumActive drops by one per emptied edge, so numActive then cuts
                // them off.
                for (int j = 0; j < numActive; ++j) {
                    if (activeEdges[j][0] <= l + lowestY) {
                        activeEdges[j][0] = -1;
                        activeEdges[j][1] = 16000;
                    }
                }
                int tempnumActive = numActive;
                if (activeEdges[0][0] == -1) {
                    --tempnumActive;
                }
                // Stable insertion sort by x in column 1, moving all six columns together; slot 0
                // was checked separately above because this loop starts at 1.
                for (int j = 1; j < numActive; ++j) {
                    final int destY = activeEdges[j][0];
                    final int destX = activeEdges[j][1];
                    final int slope = activeEdges[j][2];
                    final int remainder = activeEdges[j][3];
                    final int initialStatus = activeEdges[j][4];
                    final int srcY = activeEdges[j][5];
                    if (destY == -1) {
                        --tempnumActive;
                    }
                    final int checkX = destX;
                    int k2 = j;
                    while (k2 > 0 && activeEdges[k2 - 1][1] > checkX) {
                        activeEdges[k2][0] = activeEdges[k2 - 1][0];
                        activeEdges[k2][1] = activeEdges[k2 - 1][1];
                        activeEdges[k2][2] = activeEdges[k2 - 1][2];
                        activeEdges[k2][3] = activeEdges[k2 - 1][3];
                        activeEdges[k2][4] = activeEdges[k2 - 1][4];
                        activeEdges[k2][5] = activeEdges[k2 - 1][5];
                        --k2;
                    }
                    activeEdges[k2][0] = destY;
                    activeEdges[k2][1] = destX;
                    activeEdges[k2][2] = slope;
                    activeEdges[k2][3] = remainder;
                    activeEdges[k2][4] = initialStatus;
                    activeEdges[k2][5] = srcY;
                }
                if (tempnumActive >= 0) {
                    numActive = tempnumActive;
                }
                // Pixel row for this sub-row; the +4 undoes the -4 start, so the first pass writes
                // into row lowestY>>2.
                final int yPos = lowestY + l + 4 >> 2;
                final int rowPos = yPos * pixCols;
                // Even-odd fill: each pair of sorted edges bounds a covered span, and every
                // subsample column in it adds one to its pixel's counter, so a fully covered pixel
                // reaches 16 over four sub-rows.
                for (int i2 = 0; i2 < numActive; i2 += 2) {
                    final int t1 = i2 + 1;
                    for (int startX = activeEdges[i2][1], endX = activeEdges[t1][1], x7 = startX; x7 < endX; ++x7) {
                        if (x7 < cols && x7 >= 0) {
                            final int[] array = pixels;
                            final int n2 = (x7 >> 2) + rowPos;
                            ++array[n2];
                            minX2 = Math.min(minX2, (x7 >> 2) + rowPos);
                            maxX2 = Math.max(maxX2, (x7 >> 2) + rowPos);
                        }
                    }
                }
                // Moves each active edge to its x on the next sub-row.
                for (int i2 = 0; i2 < numActive; ++i2) {
                    if (activeEdges[i2][5] == 81 || activeEdges[i2][5] == 113 || activeEdges[i2][5] == 84 || activeEdges[i2][5] == 116) {
                        final int sy = activeEdges[i2][3];
                        final short x8 = tempCurves[sy][0];
                        final short y8 = tempCurves[sy][1];
                        final short x9 = tempCurves[sy][2];
                        final short y9 = tempCurves[sy][3];
                        final short x10 = tempCurves[sy][4];
                        final short y10 = tempCurves[sy][5];
                        // A curve whose start lies below its end is met end-first when scanning
                        // down, so its parameter is walked backward from 1000; column 4 keeps the
                        // last parameter between sub-rows.
                        if (y8 > y10) {
                            if (activeEdges[i2][4] == 0) {
                                activeEdges[i2][4] = 1000;
                            }
                            dstSrcY = solveBezierBackward(dstSrcY, x8, y8, x9, y9, x10, y10, lowestY + l + 1, activeEdges[i2][4]);
                        }
                        else {
                            dstSrcY = solveBezierForward(dstSrcY, x8, y8, x9, y9, x10, y10, lowestY + l + 1, activeEdges[i2][4]);
                        }
                        if (dstSrcY[0] != -1) {
                            activeEdges[i2][1] = (short)dstSrcY[0];
                            activeEdges[i2][4] = (short)dstSrcY[1];
                        }
                    }
                    else if (activeEdges[i2][2] != 16000) {
                        // Slope is fixed point with 10 fractional bits; carry the fraction into x.
                        final int currentMajorFrac = activeEdges[i2][4];
                        // Example: a slope of 512 leaves x unchanged and sets the fraction to 512
                        // on the first sub-row; on the second the fraction reaches 1024, carries 1
                        // into x and resets to 0. Negative slopes behave the same way, because
                        // >>10 rounds down and the mask keeps a positive fraction.
                        short newMinorFrac = (short)(currentMajorFrac + (activeEdges[i2][2] & 0x3FF));
                        int fracCarry = 0;
                        if (newMinorFrac > 1023 || newMinorFrac < -1023) {
                            fracCarry = newMinorFrac >> 10;
                            newMinorFrac &= 0x3FF;
                        }
                        final short moveX = (short)(activeEdges[i2][1] + (activeEdges[i2][2] >> 10) + fracCarry);
                        activeEdges[i2][1] = moveX;
                        activeEdges[i2][4] = newMinorFrac;
                    }
                }
                // Carries the sub-row counter on to the next pixel row.
                i = l;
                ++i;
            }
            // After its four sub-rows, each counter in this pixel row becomes alpha 255*count>>4
            // over color's RGB; for example, 16 gives 255 and 8 gives 127.
            for (int colPos = 0; colPos < pixCols; ++colPos) {
                pixels[colPos + pixrow] = (rgb | (0xFF * pixels[colPos + pixrow] >> 4 << 24));
            }
        }
        return Image.createRGBImage(pixels, pixCols, pixRows, true);
    }
}
