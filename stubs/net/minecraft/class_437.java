// Stand-in for Minecraft's Screen (class_437): its client, size, text renderer and child widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    private final List<Object> children = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        // Minecraft uses the client's renderer instead.
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public List<Object> method_25396() {
        return children;
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25420(class_332 context) {
    }

    /**
     * Draws nothing here, unlike Minecraft, whose screen renders its added drawable widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }
}
