// Stand-in for Brigadier's ArgumentBuilder: a command node, built in place; a child whose name is already there is merged into it.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, B extends ArgumentBuilder<S, B>> {
    public final String name;
    public final ArgumentType<?> type;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * The tree is made of these builders themselves, which the dispatcher walks directly;
     * Brigadier's builders instead produce separate nodes through build().
     */
    public B then(ArgumentBuilder<S, ?> child) {
        for (ArgumentBuilder<S, ?> mine : children) {
            if (mine.name.equals(child.name)) {
                child.children.forEach(mine::then);
                if (child.command != null) mine.command = child.command;
                return (B) this;
            }
        }
        children.add(child);
        return (B) this;
    }

    public B requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (B) this;
    }

    public B executes(Command<S> command) {
        this.command = command;
        return (B) this;
    }
}
