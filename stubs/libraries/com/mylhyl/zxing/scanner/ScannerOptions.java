// Stand-in for the zxing scanner view library com.mylhyl.zxing.scanner (not served by the registry).
package com.mylhyl.zxing.scanner;

/** The scanner's settings: frame colour, the formats decoded, full screen, the laser style. */
public class ScannerOptions {
    public enum LaserStyle {COLOR_LINE, RES_LINE, RES_GRID}

    int frameCornerColor;
    String[] scanModes;
    boolean scanFullScreen;
    LaserStyle laserStyle = LaserStyle.COLOR_LINE;
    int laserResId;

    public static class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setScanMode(String... formats) {
            options.scanModes = formats;
            return this;
        }

        public Builder setScanFullScreen(boolean fullScreen) {
            options.scanFullScreen = fullScreen;
            return this;
        }

        public Builder setLaserStyle(LaserStyle style, int resId) {
            options.laserStyle = style;
            options.laserResId = resId;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
