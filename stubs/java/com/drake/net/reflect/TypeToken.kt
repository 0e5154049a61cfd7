// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures the type argument of an anonymous subclass, as `object : TypeToken<T>() {}.type`. */
abstract class TypeToken<T> protected constructor() {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
