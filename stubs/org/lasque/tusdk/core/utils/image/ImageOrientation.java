// Stand-in for the TuSdk image SDK (served by no registry here): how far an image is turned.
package org.lasque.tusdk.core.utils.image;

public enum ImageOrientation {
    Up(0);

    /** Clockwise turn in degrees. */
    public final int degree;

    ImageOrientation(int degree) {
        this.degree = degree;
    }
}
