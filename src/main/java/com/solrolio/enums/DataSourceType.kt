/*
 * Says whether data comes from the local database or the API service.
 */
package com.solrolio.enums

enum class DataSourceType {
    LOCAL_DB, API_SERVICE
}
