package net.minecraft;

/** Stand-in for an interface of the game's (class_5684) that ItemStackMixin declares. */
public interface class_5684 {
}
