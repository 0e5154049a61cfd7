/*
 * Wraps a list of CityEntity values in a single City property.
 */
package com.pelsafen.api

data class CityResponse(
    val City: List<CityEntity>
)
