/*
 * Lists fiction categories, each with a display label, and tells whether a string names one of the
 * three featured categories.
 */
package com.ss.union.interactstory.mine.gender

enum class FictionType (private val label:String){
    UNSET("UNSET"),
    ROMANCE("恋爱"),
    SUSPENSE("悬疑"),
    KUNGFU("仙侠"),
    PREVIEW("抢先玩"),
    DEMO("试玩"),
    VIDEO("互动剧"),
    ALL("ALL");

    fun getLabel(): String {
        return label
    }

    companion object {
        private val featuredTypes = arrayOf(ROMANCE,SUSPENSE, KUNGFU)

        @JvmStatic
        fun isValidName(name: String?): Boolean {
         // This matches the enum constant name, not the label, so a label string or null never
         // matches.
         return  featuredTypes.any {
                it.name == name
            }
       }
    }
}
