/*
 * Every instance returns the same shared default config, built once in the companion.
 */
package lanrinor

class AdTimeConfigHolder {
    val config: TimeAdConfig
        get() = defaultConfig

    companion object {
        val defaultConfig = TimeAdConfig(300, 100)
    }
}
