// Stand-in for Drake BRV (com.drake.brv.annotaion.DividerOrientation), not served here.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL }
