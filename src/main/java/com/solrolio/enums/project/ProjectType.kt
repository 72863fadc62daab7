/*
 * Names the three kinds of project: supplier, regular and head office.
 */
package com.solrolio.enums.project

enum class ProjectType {
    SUPPLIER,
    REGULAR,
    HEAD_OFFICE;
}
