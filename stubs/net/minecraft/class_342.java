// Stand-in for Minecraft's TextFieldWidget (class_342): typed text that fails the predicate or is longer than the max is refused.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 {
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = text -> true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Unlike TextFieldWidget, text longer than the max length is kept here, not cut.
     */
    public void method_1852(String text) {
        if (predicate.test(text)) this.text = text;
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    public String method_1882() {
        return text;
    }

    public boolean method_25400(char typed, int modifiers) {
        String next = text + typed;
        if (next.length() > maxLength || !predicate.test(next)) return false;
        text = next;
        return true;
    }
}
