/*
 * EventViewModel subclass that adds no members of its own.
 */
package companyinfo.extra

import app.onboarding3.EventViewModel

class CompanyInfoExtra : EventViewModel()
