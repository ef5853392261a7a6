/*
 * Holds the nine level definitions for the level card as one process-wide list, built from local
 * defaults when the class loads and optionally replaced from a settings message. The static block
 * appends levels 1 to 9 in order, so index i holds level i + 1. getLevel and getLevels read that
 * list. updateLevels builds a fresh list from the message items layered over the current entries
 * and swaps it in only when it is complete. Titles, icons, badges and colors come from the
 * existing entries; only names and thresholds can change.
 */
package app.level.card;

import android.graphics.Color;

import app.base.BaseApplication;
import app.homework.solve.R;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelConf;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelItemConf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LevelConfig {

    /**
     * Singleton handle with no state of its own, since levels is static.
     */
    public static final LevelConfig INSTANCE = new LevelConfig();

    /**
     * Initialized before the static block runs because it appears earlier in the source, so the
     * block can append to it; after loading, updateLevels only swaps in a new list and does not
     * edit the old one.
     */
    public static ArrayList<LevelInfo> levels = new ArrayList<>(9);

    /**
     * All or nothing: the new list is published only if it holds exactly nine levels and every
     * item's level equals its position counted from 1; otherwise the current levels stay as they are.
     */
    public final void updateLevels(PB_SS_Settings$SSUserLevelConf conf) {
        // Built apart from levels so that a rejected message leaves the published list untouched.
        ArrayList<LevelInfo> newLevels = new ArrayList<>(9);
        // Cleared by any item out of place and never set back, so one bad item rejects the whole
        // message.
        boolean allMatched = true;

        Iterable itemConfList = conf.itemConfList;
        // A null item list leaves newLevels empty, so the size check at the end rejects it and the
        // current levels remain.
        if (itemConfList != null) {
            // levels must arrive in order 1, 2, 3, ... to replace the defaults
            int expectedLevel = 1;
            Iterator iterator = itemConfList.iterator();

            // The loop keeps going after a mismatch; later items are still read but can no longer
            // make the update succeed.
            while (iterator.hasNext()) {
                PB_SS_Settings$SSUserLevelItemConf itemConf = (PB_SS_Settings$SSUserLevelItemConf) iterator.next();
                int level = itemConf.level;
                // Example: items with levels 1, 2, 4 fail on the third, where expectedLevel is 3.
                // The size check keeps level - 1 a valid index, so a tenth item with level 10 sets
                // allMatched false instead of throwing. A level equal to expectedLevel is at least
                // 1, so the index is never negative.
                if (level != expectedLevel || level > levels.size()) {
                    allMatched = false;
                } else {
                    // The base entry is whatever is currently published, which after an earlier
                    // successful update is that update's result rather than the static default.
                    LevelInfo defaults = levels.get(level - 1);

                    // Level, title, drawables and color lists are carried over; the color lists
                    // are shared by reference between the old and new LevelInfo.
                    int defaultLevel = defaults.level;
                    String defaultTitle = defaults.title;
                    String defaultName = defaults.name;
                    int iconRes = defaults.iconRes;
                    int badgeRes = defaults.badgeRes;
                    List<Integer> gradientColors = defaults.gradientColors;
                    List<Integer> shadowColors = defaults.shadowColors;
                    // Thresholds are taken from the message with no range check, so zero or
                    // negative values are stored as they arrive.
                    int pointsThreshold = itemConf.pointsThreshold;
                    int bestAnswersThreshold = itemConf.bestAnswersThreshold;
                    String levelName = itemConf.levelName;
                    // Only a null name falls back to the current one; any other string, including
                    // an empty one, replaces it.
                    if (levelName == null) {
                        levelName = defaultName;
                    }

                    // The marker constructor only delegates to the no-arg one, and every field is
                    // then overwritten.
                    LevelInfo info = new LevelInfo((DefaultConstructorMarker) null);
                    info.level = defaultLevel;
                    info.title = defaultTitle;
                    info.name = levelName;
                    info.pointsThreshold = pointsThreshold;
                    info.bestAnswersThreshold = bestAnswersThreshold;
                    info.iconRes = iconRes;
                    info.badgeRes = badgeRes;
                    info.gradientColors = gradientColors;
                    info.shadowColors = shadowColors;
                    newLevels.add(info);
                }

                // Advanced for every item, matched or not, so each item is compared with its own
                // position counted from 1.
                expectedLevel++;
            }
        }

        // Fewer or more than nine items also reject the message: for example, eight valid items
        // leave newLevels at size 8 and levels unchanged.
        if (allMatched && newLevels.size() == 9) {
            levels = newLevels;
        }
    }

    
    /**
     * Bounds are fixed at 1..9 rather than levels.size(); this depends on the list holding nine
     * entries, which the static block and updateLevels both ensure. Returns null for 0, negative
     * values and anything above 9.
     */
    public final LevelInfo getLevel(int level) {
        if (1 <= level && 9 >= level) {
            return (LevelInfo) levels.get(level - 1);
        } else {
            return null;
        }
    }

    
    /**
     * Returns the list itself, not a copy; a reference taken before updateLevels keeps pointing at
     * the old list.
     */
    public final List<LevelInfo> getLevels() {
        return levels;
    }

    static {
        // The locals are reused for all nine entries; each group builds one LevelInfo and appends
        // it, so append order fixes each level's index.
        String format;
        Object[] args;
        String title;
        String name;
        Integer[] gradient;
        List gradientColors;
        Integer[] shadow;
        List shadowColors;
        LevelInfo info;

        // Strings are resolved through BaseApplication's instance when the class loads, so titles
        // and names take the language current at that moment; updateLevels may later replace names
        // but never titles.
        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{1};
        // R.string.vy is used as a format whose only argument is the level number, so the nine
        // titles come from the same format with different numbers; Arrays.copyOf passes a copy of
        // the one-element array.
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w0);
        gradient = new Integer[]{Color.parseColor("#D0744F"), Color.parseColor("#DF9662")};
        // Both arrays always have two elements, so Arrays.asList is the branch taken; that list is
        // a fixed-size view backed by the array, so add or remove on it throws.
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#33DF9662"), Color.parseColor("#00DF9662")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 1;
        info.title = title;
        info.name = name;
        // Points thresholds rise with the level: 50, 75, 100, 250, 500, 1000, 3000 and 15000 for
        // levels 1 to 8.
        info.pointsThreshold = 50;
        // bestAnswersThreshold stays 0 for levels 1 to 5 and is 5, 10, 15 and 50 for levels 6 to
        // 9.
        info.bestAnswersThreshold = 0;
        info.iconRes = R.drawable.mk;
        info.badgeRes = R.drawable.mp;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        // This entry becomes levels.get(0), the one getLevel(1) returns.
        levels.add(info);

        // Level 2, built the same way with its own name string, colors and drawables.
        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{2};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w7);
        gradient = new Integer[]{Color.parseColor("#7A8AA3"), Color.parseColor("#8FA0B9")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#339EA9B5"), Color.parseColor("#009EA9B5")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 2;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 75;
        info.bestAnswersThreshold = 0;
        info.iconRes = R.drawable.n0;
        info.badgeRes = R.drawable.mw;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        // Level 3, same pattern, with points threshold 100.
        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{3};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w3);
        gradient = new Integer[]{Color.parseColor("#E5A500"), Color.parseColor("#F4BC2C")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#33E8B942"), Color.parseColor("#00E8B942")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 3;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 100;
        info.bestAnswersThreshold = 0;
        info.iconRes = R.drawable.mn;
        info.badgeRes = R.drawable.ms;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{4};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w5);
        gradient = new Integer[]{Color.parseColor("#D97A6D"), Color.parseColor("#ED9083")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#33EC9A89"), Color.parseColor("#00EC9A89")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 4;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 250;
        info.bestAnswersThreshold = 0;
        info.iconRes = R.drawable.mx;
        info.badgeRes = R.drawable.mu;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        // Level 5, the last entry with a best-answers threshold of 0.
        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{5};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w6);
        gradient = new Integer[]{Color.parseColor("#4081FF"), Color.parseColor("#4F8BFF")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#333894FF"), Color.parseColor("#003894FF")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 5;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 500;
        info.bestAnswersThreshold = 0;
        info.iconRes = R.drawable.mz;
        info.badgeRes = R.drawable.mv;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{6};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.vz);
        gradient = new Integer[]{Color.parseColor("#A350FF"), Color.parseColor("#AA5EFF")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#33AE65FF"), Color.parseColor("#00AE65FF")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 6;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 1000;
        info.bestAnswersThreshold = 5;
        info.iconRes = R.drawable.mg;
        info.badgeRes = R.drawable.mo;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        // Level 7, needing 3000 points and 10 best answers.
        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{7};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w4);
        gradient = new Integer[]{Color.parseColor("#59668C"), Color.parseColor("#717EA5")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#3359668C"), Color.parseColor("#0059668C")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 7;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 3000;
        info.bestAnswersThreshold = 10;
        info.iconRes = R.drawable.mj;
        info.badgeRes = R.drawable.mt;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{8};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w2);
        // Both gradient entries parse the same string, so level 8's gradient has a single color
        // twice.
        gradient = new Integer[]{Color.parseColor("#EF65B8"), Color.parseColor("#EF65B8")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#33E182BB"), Color.parseColor("#00E182BB")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 8;
        info.title = title;
        info.name = name;
        info.pointsThreshold = 15000;
        info.bestAnswersThreshold = 15;
        info.iconRes = R.drawable.mm;
        info.badgeRes = R.drawable.mr;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);

        // Level 9, last appended, so it sits at index 8.
        format = BaseApplication.Companion.getInstance().getString(R.string.vy);
        args = new Object[]{9};
        title = String.format(format, Arrays.copyOf(args, args.length));
        name = BaseApplication.Companion.getInstance().getString(R.string.w1);
        gradient = new Integer[]{Color.parseColor("#EBB11B"), Color.parseColor("#EBB11B")};
        gradientColors = gradient.length > 0 ? Arrays.asList(gradient) : (List) EmptyList.INSTANCE;
        shadow = new Integer[]{Color.parseColor("#33EBB11B"), Color.parseColor("#00EBB11B")};
        shadowColors = shadow.length > 0 ? Arrays.asList(shadow) : (List) EmptyList.INSTANCE;
        info = new LevelInfo((DefaultConstructorMarker) null);
        info.level = 9;
        info.title = title;
        info.name = name;
        // Level 9 is the only entry with a points threshold of 0 and carries the largest
        // best-answers threshold.
        info.pointsThreshold = 0;
        info.bestAnswersThreshold = 50;
        info.iconRes = R.drawable.ml;
        info.badgeRes = R.drawable.mq;
        info.gradientColors = gradientColors;
        info.shadowColors = shadowColors;
        levels.add(info);
    }
}
