package com.tv.dramaflix;

public final class R$xml {
    /**
     * IDs of XML resources. 2132148225 is 0x7F160001: type 0x16, entry 1.
     */
    public static int backup_rules = 2132148225;
    public static int data_extraction_rules = 2132148226;
    public static int network_config = 2132148230;
}
