// Stand-in for the game's texture manager: keeps registered textures under "dynamic/<prefix>_<n>".
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, class_1043> textures = new HashMap<>();

    public class_2960 method_4617(String prefix, class_1043 texture) {
        class_2960 id = new class_2960("dynamic/" + prefix + "_" + counts.merge(prefix, 1, Integer::sum));
        textures.put(id.toString(), texture);
        return id;
    }
}
