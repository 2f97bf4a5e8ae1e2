// Small replacement for TransformersLayout's TransformersOptions (com.zaaach.transformerslayout), which isn't served: the grid's rows and columns per page, and whether it scrolls page by page.
package com.zaaach.transformerslayout;

public class TransformersOptions {

    int lines;
    int spanCount;
    boolean pagingMode;

    public static class Builder {

        private int lines = 2;
        private int spanCount = 5;
        private boolean pagingMode;

        public Builder lines(int lines) {
            this.lines = lines;
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder pagingMode(boolean pagingMode) {
            this.pagingMode = pagingMode;
            return this;
        }

        public TransformersOptions build() {
            TransformersOptions options = new TransformersOptions();
            options.lines = lines;
            options.spanCount = spanCount;
            options.pagingMode = pagingMode;
            return options;
        }
    }
}
