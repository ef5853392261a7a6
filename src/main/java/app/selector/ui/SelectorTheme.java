/*
 * Supplies two fixed sets of theme resource IDs, light and dark, for the image selector. Both are
 * built once in the static initializer and returned by ThemeProvider through the static provider
 * field. The getters return the same shared instances, whose fields are public and mutable, so a
 * change made by one caller is seen by all.
 */
package app.selector.ui;

import app.homework.solve.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *图片选择器主题
 */
public final class SelectorTheme {
    public static final SelectorTheme.ThemeProvider provider = new SelectorTheme.ThemeProvider(null);
    public static final SelectorTheme.ThemeConfig lightTheme;
    public static final SelectorTheme.ThemeConfig darkTheme;

    /**
     * Holds Android resource IDs, not resolved color values; color fields refer to color resources
     * and icon fields to drawables.
     */
    public static final class ThemeConfig {
        public int backgroundColor;
        public int backIconRes;
        public int titleColor;
        public int closeIconRes;
        public int tabTextColor;
        public int tabSelectedColor;
        public int accentColor;
        public int doneIconRes;
        public int cameraIconRes;
        public int bottomBarColor;
        public int previewColor;

        public final int getAccentColor() {
            return accentColor;
        }

        }


        public static final class ThemeProvider {
            public ThemeProvider(DefaultConstructorMarker marker) {
            }

            public final ThemeConfig getLightTheme() {
                return SelectorTheme.lightTheme;
            }

            public final ThemeConfig getDarkTheme() {
                return SelectorTheme.darkTheme;
            }
        }

    static {
        ThemeConfig light = new ThemeConfig();
        light.backgroundColor = R.color.fb;
        light.backIconRes = R.drawable.gl;
        light.titleColor = R.color.eu;
        light.closeIconRes = R.drawable.gn;
        // In the light theme, tab text and the selected tab use the same color resource, while the
        // dark theme uses two different ones.
        light.tabTextColor = R.color.fa;
        light.tabSelectedColor = R.color.fa;
        light.accentColor = R.color.eu;
        light.doneIconRes = R.drawable.h2;
        light.cameraIconRes = R.drawable.gu;
        light.bottomBarColor = R.color.ew;
        light.previewColor = R.color.f5;
        lightTheme = light;
        ThemeConfig dark = new ThemeConfig();
        dark.backgroundColor = R.color.et;
        dark.backIconRes = R.drawable.gj;
        dark.titleColor = R.color.fb;
        dark.closeIconRes = R.drawable.go;
        dark.tabTextColor = R.color.er;
        dark.tabSelectedColor = R.color.eq;
        dark.accentColor = R.color.fb;
        dark.doneIconRes = R.drawable.h1;
        dark.cameraIconRes = R.drawable.gv;
        dark.bottomBarColor = R.color.fb;
        dark.previewColor = R.color.es;
        darkTheme = dark;
    }
    }
