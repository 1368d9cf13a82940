package com.tv.dramaflix;

public final class R$styleable {
    /**
     * Each int[] lists the attribute IDs of one custom view and is handed to
     * obtainStyledAttributes. The matching name_attr ints are indexes into the returned
     * TypedArray, not attribute IDs. For example, AutofitTextView_precision is 1, so reading index
     * 1 returns attribute 2130969676. Elements are in ascending ID order and each index must equal
     * its element's position. Reordering an array without renumbering its indexes reads the wrong
     * attribute.
     */
    public static int[] AutofitTextView = {2130969537, 2130969676, 2130969769};
    public static int AutofitTextView_minTextSize = 0;
    public static int AutofitTextView_precision = 1;
    public static int AutofitTextView_sizeToFit = 2;
    /**
     * This array holds thirteen attributes, so valid indexes run 0 through 12.
     */
    public static int[] GradientTextView = {2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214};
    public static int GradientTextView_gradient_angle = 0;
    public static int GradientTextView_gradient_centerColor = 1;
    public static int GradientTextView_gradient_endColor = 2;
    public static int GradientTextView_gradient_rtl_angle = 3;
    public static int GradientTextView_gradient_startColor = 4;
    public static int GradientTextView_gradient_stroke_angle = 5;
    public static int GradientTextView_gradient_stroke_centerColor = 6;
    public static int GradientTextView_gradient_stroke_endColor = 7;
    public static int GradientTextView_gradient_stroke_join = 8;
    public static int GradientTextView_gradient_stroke_rtl_angle = 9;
    public static int GradientTextView_gradient_stroke_startColor = 10;
    public static int GradientTextView_gradient_stroke_strokeWidth = 11;
    public static int GradientTextView_gradient_stroke_textColor = 12;
    public static int[] PerfectTextView = {2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664};
    public static int PerfectTextView_perfect_drawableBottom_height = 0;
    public static int PerfectTextView_perfect_drawableBottom_padding = 1;
    public static int PerfectTextView_perfect_drawableBottom_width = 2;
    public static int PerfectTextView_perfect_drawableEnd_height = 3;
    public static int PerfectTextView_perfect_drawableEnd_padding = 4;
    public static int PerfectTextView_perfect_drawableEnd_width = 5;
    public static int PerfectTextView_perfect_drawableLeft_height = 6;
    public static int PerfectTextView_perfect_drawableLeft_padding = 7;
    public static int PerfectTextView_perfect_drawableLeft_width = 8;
    public static int PerfectTextView_perfect_drawableRight_height = 9;
    public static int PerfectTextView_perfect_drawableRight_padding = 10;
    public static int PerfectTextView_perfect_drawableRight_width = 11;
    public static int PerfectTextView_perfect_drawableStart_height = 12;
    public static int PerfectTextView_perfect_drawableStart_padding = 13;
    public static int PerfectTextView_perfect_drawableStart_width = 14;
    public static int PerfectTextView_perfect_drawableTop_height = 15;
    public static int PerfectTextView_perfect_drawableTop_padding = 16;
    public static int PerfectTextView_perfect_drawableTop_width = 17;
    public static int PerfectTextView_perfect_selected_hint = 18;
    public static int PerfectTextView_perfect_selected_text = 19;
    public static int PerfectTextView_perfect_text_background = 20;
    public static int PerfectTextView_perfect_text_background_scope = 21;
    /**
     * The array is shared and mutable, so writing one element changes what every RoundView lookup
     * requests.
     */
    public static int[] RoundView = {2130968765, 2130968767, 2130968866, 2130969695, 2130969744, 2130969868, 2130969869, 2130970159, 2130970160};
    public static int RoundView_bottomLeftRadius = 0;
    public static int RoundView_bottomRightRadius = 1;
    public static int RoundView_clipBackground = 2;
    public static int RoundView_radius = 3;
    public static int RoundView_shapeMode = 4;
    public static int RoundView_strokeColor = 5;
    public static int RoundView_strokeWidth = 6;
    public static int RoundView_topLeftRadius = 7;
    public static int RoundView_topRightRadius = 8;
}
