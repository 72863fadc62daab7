/*
 * Sends the view model's selectedIndustries as a company update, so updateSelectedIndustries must
 * have filled that list first. On success with data it stores the returned company and navigates
 * back, hiding loading either way; errors go to handleError.
 */
package app.account

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest

suspend fun updateIndustries(vm: IndustrySelectionViewModel) {
    val request = UpdateCompanyRequest(industries = vm.selectedIndustries)
    val result = vm.companyRepository.updateCompany(request)
    if (result is DataSourceResult.Success) {
        result.data?.data?.let {
            vm.appPreferences.setCompany(it.company)
            vm.navigateBack()
        }
        vm.hideLoading()
    } else if (result is DataSourceResult.Error) {
        vm.handleError(result.dataSourceError)
    }
}
