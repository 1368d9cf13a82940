package com.tv.dramaflix;

public final class R$mipmap {
    /**
     * Launcher icon IDs. 2131755008 is 0x7F100000: type 0x10, entry 0.
     */
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;
    public static int ic_launcher_round = 2131755010;
}
