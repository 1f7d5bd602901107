// Replacement for the configuration library's Patreon support: the key setting alone.
package com.command_block.libraryferret.patreon;

import com.command_block.libraryferret.conf.Props;

public class Patreon {
    public static final Props PROPERTIES = new Props("string.patreon_key", "null");
}
