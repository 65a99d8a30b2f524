package b.e.a.b;

/**
 * Part of the intro-slides stand-in (the library is not served by any registry): one slide, its
 * title, description, image, background colours and layout, made by the builder a_2.
 */
public class d_2 {
    public final int title;
    public final int description;
    public final int image;
    public final int background;
    public final int backgroundDark;
    public final int layout;

    d_2(a_2 builder) {
        title = builder.title;
        description = builder.description;
        image = builder.image;
        background = builder.background;
        backgroundDark = builder.backgroundDark;
        layout = builder.layout;
    }

    public static class a_2 {
        int title;
        int description;
        int image;
        int background;
        int backgroundDark;
        int layout;

        /** The title's string resource. */
        public a_2 f(int title) {
            this.title = title;
            return this;
        }

        /** The description's string resource. */
        public a_2 c(int description) {
            this.description = description;
            return this;
        }

        /** The image's drawable resource. */
        public a_2 d(int image) {
            this.image = image;
            return this;
        }

        /** The background colour resource. */
        public a_2 a(int background) {
            this.background = background;
            return this;
        }

        /** The darker background colour resource, for the status bar. */
        public a_2 b(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        /** The slide's layout resource. */
        public a_2 e(int layout) {
            this.layout = layout;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
