/*
 * Declares no methods or constants; it is an empty marker type.
 */
package com.veltenia.network;

public interface Request {
}
