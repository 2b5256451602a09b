package common;

/** Stand-in for the ads SDK's three-int value (a web view's layout setting). */
public final class IntTriple {
    public final int a;
    public final int b;
    public final int c;

    public IntTriple(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
