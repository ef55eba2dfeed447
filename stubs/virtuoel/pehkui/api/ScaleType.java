// Stand-in for Pehkui's ScaleType: each entity's own ScaleData of this type, made at scale 1.0.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;

public class ScaleType {
    private final Map<class_1657, ScaleData> data = new WeakHashMap<>();

    public ScaleData getScaleData(class_1657 entity) {
        return data.computeIfAbsent(entity, e -> new ScaleData());
    }
}
