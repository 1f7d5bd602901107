// Replacement for the configuration library's setting: a key and its default value.
package com.command_block.libraryferret.conf;

public class Props {
    final String key;
    final String defaultValue;

    public Props(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
