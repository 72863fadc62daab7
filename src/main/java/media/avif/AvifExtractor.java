/*
 * Recognises AVIF still images and hands all actual reading to a J_2 set up with the image/avif
 * MIME type. b() checks the file header, while e(), g() and i() forward their arguments to
 * imageFormat, so that object holds all extraction state.
 */
package media.avif;

import F1.G_2;
import F1.J_2;
import F1.i_2;
import F1.p_2;
import F1.q_2;
import F1.r_2;

import java.io.EOFException;

import n1.D_2;

import p1.d_2;
import p1.m_2;
import p1.o_2;
import p1.s_2;
import p1.v_2;

public final class AvifExtractor implements p_2 {
    /**
     * Reused by both four-byte reads in b(); each read places its bytes in scratch.a starting at
     * offset 0.
     */
    public final D_2 scratch = new D_2(4);
    public final J_2 imageFormat = new J_2(-1, -1, "image/avif");

    @Override
    public void e(r_2 output) {
        this.imageFormat.e(output);
    }

    @Override
    public void g(long filePosition, long timeUs) {
        this.imageFormat.g(filePosition, timeUs);
    }

    @Override
    public boolean b(q_2 input) {
        // Skips the box size, then expects "ftyp" followed by the "avif" brand.
        boolean z = false;
        ((i_2) input).m(4, false);
        this.scratch.D(4);
        ((i_2) input).d(this.scratch.a, 0, 4, false);
        if (this.scratch.w() == 1718909296) {
            this.scratch.D(4);
            ((i_2) input).d(this.scratch.a, 0, 4, false);
            // Reached only when the first four bytes matched; b() returns true only if both checks
            // pass.
            if (this.scratch.w() == 1635150182) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public int i(q_2 input, G_2 output) throws EOFException, p1.a_2.a_3, d_2.a_2, m_2.a_2, o_2, s_2.a_2, v_2.a_2 {
        return this.imageFormat.i(input, output);
    }

    @Override
    public void release() {
    }
}
