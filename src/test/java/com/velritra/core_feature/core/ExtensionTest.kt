package com.velritra.core_feature.core

import com.velritra.core_feature.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionTest : AppTest() {
    @Test
    fun valueFallsBackOnlyForNullAndNotNullAndEmptyNeedsAnElement() {
        assertEquals(listOf(true, false, false), listOf((null as Boolean?).value(true), (null as Boolean?).value(), false.value(true)))
        assertEquals(listOf(7, 0), listOf((7 as Int?).value(3), (null as Int?).value()))
        assertEquals(listOf(false, false, false, true),
            listOf((null as List<Int>?).isNotNullAndEmpty(), emptyList<Int>().isNotNullAndEmpty(), emptyArray<Int>().isNotNullAndEmpty(), listOf(1).isNotNullAndEmpty()))
        val seen = mutableListOf<Collection<Int>>()
        emptyList<Int>().isNotNullAndEmpty { seen += it }
        listOf(1).isNotNullAndEmpty { seen += it }
        assertEquals(listOf(listOf(1)), seen)
    }
}
