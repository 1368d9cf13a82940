package com.tv.dramaflix;

public final class R$style {
    /**
     * Listed by name, not value: Base_Theme_ReelRocket holds the lowest ID.
     */
    public static int BaseDialog = 2132017475;
    public static int BaseFullScreenDialog = 2132017476;
    public static int Base_Theme_ReelRocket = 2132017307;
    public static int BottomSheetDialog = 2132017477;
    public static int BottomSheetModal = 2132017478;
    public static int Theme_ReelRocket = 2132017830;
}
