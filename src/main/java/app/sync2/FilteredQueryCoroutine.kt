package app.sync2

import app.api.toDataSourceResult

suspend fun TravelTimeDataSource.filteredQueryCoroutine(
    companyId: String,
    entity: String,
    status: String?,
    withRelations: Boolean?
): DataSourceResult<WorkLogResponse> {
    // A null status or withRelations is passed through unchanged; this layer adds no defaults.
    return toDataSourceResult(
        api.getWorkLog(
            companyId = companyId,
            entity = entity,
            status = status,
            withRelations = withRelations
        )
    )
}
