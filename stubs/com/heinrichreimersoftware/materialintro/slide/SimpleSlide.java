package com.heinrichreimersoftware.materialintro.slide;

/**
 * Part of the intro-slides stand-in (the library is not served by any registry): one slide, its
 * title, description, image, background colours and layout, made by its Builder.
 */
public class SimpleSlide {
    public final int title;
    public final int description;
    public final int image;
    public final int background;
    public final int backgroundDark;
    public final int layout;

    SimpleSlide(Builder builder) {
        title = builder.title;
        description = builder.description;
        image = builder.image;
        background = builder.background;
        backgroundDark = builder.backgroundDark;
        layout = builder.layout;
    }

    public static class Builder {
        int title;
        int description;
        int image;
        int background;
        int backgroundDark;
        int layout;

        /** The title's string resource. */
        public Builder title(int title) {
            this.title = title;
            return this;
        }

        /** The description's string resource. */
        public Builder description(int description) {
            this.description = description;
            return this;
        }

        /** The image's drawable resource. */
        public Builder image(int image) {
            this.image = image;
            return this;
        }

        /** The background colour resource. */
        public Builder background(int background) {
            this.background = background;
            return this;
        }

        /** The darker background colour resource, for the status bar. */
        public Builder backgroundDark(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        /** The slide's layout resource. */
        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public SimpleSlide build() {
            // Nothing is checked here; the library's build() throws when no background has been
            // set.
            return new SimpleSlide(this);
        }
    }
}
