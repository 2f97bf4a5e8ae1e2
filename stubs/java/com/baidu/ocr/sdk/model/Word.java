// Stand-in for the Baidu OCR SDK (not rebuilt here): one recognised field of a card.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
