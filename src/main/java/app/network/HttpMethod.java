/*
 * Lists HTTP verbs with fixed numbers 0 to 8, and UNRECOGNIZED for any number outside that set.
 */
package app.network;

import com.logrocket.protobuf.u_2;

public enum HttpMethod implements u_2.c_2 {
    GET(0),
    HEAD(1),
    POST(2),
    PUT(3),
    DELETE(4),
    CONNECT(5),
    OPTIONS(6),
    TRACE(7),
    PATCH(8),
    UNRECOGNIZED(-1);
    
    public final int number;

    HttpMethod(int num) {
        this.number = num;
    }

    @Override // com.logrocket.protobuf.u_2.c_2
    public final int a() {
        // UNRECOGNIZED holds -1 but never reports it: PATCH.a() returns 8, while UNRECOGNIZED.a()
        // throws.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
