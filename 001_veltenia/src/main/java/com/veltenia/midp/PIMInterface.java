package com.veltenia.midp;

public interface PIMInterface {
}
