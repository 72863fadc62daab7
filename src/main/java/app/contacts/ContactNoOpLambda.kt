/*
 * A single shared one-argument function over PhoneContact that does nothing when it is called.
 */
package app.contacts

import com.solrolio.entity.contact.PhoneContact
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ContactNoOpLambda : Lambda<Unit>(1), Function1<PhoneContact, Unit> {
    override fun invoke(p1: PhoneContact) {}
}
