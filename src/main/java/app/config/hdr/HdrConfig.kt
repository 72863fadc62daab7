package app.config.hdr

import D.F_2
import H.a_2
import H.c_2
import H.e_2
import H.f_2

abstract class HdrConfig {
    companion object {
        // Initializes the referenced feature classes together with this one
        init {
            a_2.b
            F_2.e
            a_2()
            c_2()
            f_2.b
            f_2.a_2.OFF
            f_2()
            e_2()
        }
    }
}
