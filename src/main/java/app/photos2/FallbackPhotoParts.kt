/*
 * A FormParts subclass that adds no members of its own.
 */
package app.photos2

import app.net.form.FormParts

class FallbackPhotoParts : FormParts()
