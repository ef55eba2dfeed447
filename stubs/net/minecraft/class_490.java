// Stand-in for Minecraft's InventoryScreen (class_490): the entity preview, noted on the frame and not drawn.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1657 entity) {
        context.drawn.add("entity " + entity.method_7334().getName() + " size " + size);
    }
}
