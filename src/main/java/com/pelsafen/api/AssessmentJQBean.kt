/*
 * Immutable record whose property names stay in snake_case exactly as written, so renaming one
 * changes the key a name-based serializer reads; every property is non-null and has no default, so
 * each must be supplied.
 */
package com.pelsafen.api

data class AssessmentJQBean(
	val id: Int,
	val exam_id: Int,
	val userid: String,
	val no_user_id: String,
	val username: String,
	val sex: String,
	val timeing: String,
	val hmna: String,
	val sumcount: Int,
	val avgcount: Float,
	val finished: Int,
	val finished_timeing: String,
	val is_anonymous: Int,
	val cost_timeing: Long,
	val admin_uid: Int,
	val is_factor_warning: Int,
	val is_pay: Int,
	val pay_type: Int,
	val check_del: Int,
	val order_id: Int,
	val age: Int,
	val score_result: String,
	val type: String
)
