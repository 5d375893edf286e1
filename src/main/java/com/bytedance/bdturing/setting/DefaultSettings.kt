/*
 * Holds the SDK's built-in settings as one JSON text and parses it into a JSONObject when the
 * object is first initialized. The text has a "common" section with retry values, flags and
 * per-region host and back-up host maps. It then has one section per page type (self_unpunish, qa,
 * sms, verify, smarter_verify, smartest_verify), each with region-keyed host and url maps plus
 * width and height. Region keys are cn, va, sg, in and boe, though not every section has all five.
 * The parsed object is built once and handed out by getSettingsJson.
 */
package com.bytedance.bdturing.setting

import org.json.JSONObject

/**
 * As a Kotlin object, its initializer runs once, on first access, under the JVM
 * class-initialization lock, so the JSON is parsed a single time even with concurrent first
 * callers.
 */
object DefaultSettings {
    /**
     * alpha and rgb are stored as JSON strings, not numbers, and the flag fields hold 0 rather
     * than booleans, so readers need getters that accept those types, such as getInt for the
     * flags.
     */
    private val settingsJsonLazy = lazy { """{
	"common": {
		"period": 300000,
		"retry_count": 3,
		"retry_interval": 2000,
		"alpha": "0.5",
		"rgb": "000000",
		"skip_launch": 0,
		"use_jsb_request": 0,
        "use_native_report":0,
		"pre_create": 0,
		"request_encrypt": 0,
		"host": {
			"cn": "https://vcs.cn-service.example/",
			"va": "https://vcs-va.overseas-service.example/",
			"sg": "https://vcs-sg.overseas-service.example/",
            "in":"https://vcs-va-useast2a.overseas-service.example/",
            "boe":"https://vcs-boe.internal-service.example/"
		},
		"back_up_host": {
			"cn": "https://vcs.cn-service.example/",
			"va": "https://vcs-va.backup-service.example/",
			"sg": "https://vcs-sg.backup-service.example/",
            "in":"https://vcs-va-useast2a.backup-service.example/",
            "boe":"https://vcs-boe.internal-service.example/"
		}
	},
	"self_unpunish": {
		"url": {
            "cn":"https://unpkg.cdn-cn.example/sdk/secsdk-unpunish/1.4.0/output/index.html",
            "va":"",
            "sg":"",
            "boe": "https://unblock.web.internal-service.example/"
		},
		"host": {
            "cn":"https://rc.cn-service.example",
            "va":"",
            "sg":"",
            "boe": "https://rc-boe.cn-service.example/"
		},
        "height": 0,
		"width": 0
	},
	"qa": {
		"host": {
            "cn": "https://rc.cn-service.example",
			"va": "",
			"sg": "",
            "boe": "https://rc-boe.cn-service.example/"
		},
		"url": {
			"cn": "https://unpkg.cdn-cn.example/sdk/secsdk-qa/1.2.0/build/index.html",
			"va": "",
			"sg": "",
            "boe": "http://qa.web.internal-service.example"
		},
		"height": 318,
		"width": 300
	},
	"sms": {
		"host": {
            "cn": "https://rc.cn-service.example",
			"va": "",
			"sg": "",
            "boe": "https://rc-boe.cn-service.example/"
		},
		"url": {
            "cn": "https://unpkg.cdn-cn.example/sdk/secsdk-mobile-original/1.9.0/build/index.html",
			"va": "",
			"sg": "",
            "boe": "https://mobile.web.internal-service.example/"
		},
        "height": 0,
		"width": 0
	},
	"verify": {
		"host": {
            "cn":"https://verify.cn-service.example/",
            "sg":"https://verify-sg.overseas-service.example/",
            "va":"https://verification-va.overseas-service.example/",
            "in":"https://verification-va-useast2a.overseas-service.example/",
            "boe": "https://boe-verify.cn-service.example/"
		},
		"back_up_host": {
            "cn":"https://verify.cn-service.example/",
            "sg":"https://verify-sg.backup-service.example/",
            "va":"https://verification-va.backup-service.example/",
            "in":"https://verification-va-useast2a.overseas-service.example/",
            "boe": "https://boe-verify.cn-service.example/"
		},
		"url": {
            "cn":"https://unpkg.cdn-cn.example/sdk/secsdk-captcha/2.13.2/build/index.html",
            "sg":"https://s0.cdn-global.example/sec-sdk/secsdk-captcha-sg/2.13.2/index.html",
            "va":"https://s1.cdn-global.example/sec-sdk/secsdk-captcha-va/2.13.2/index.html",
            "in":"https://s16-a.cdn-global.example/sec-sdk/secsdk-captcha-in/2.13.2/index.html",
            "boe": "https://captcha.web.internal-service.example/"
		},
        "captcha_cdn":{
            "sg": "https://s0.cdn-global.example/sec-sdk/secsdk-captcha/2.8.15/captcha.js",
            "va": "https://s0.cdn-global.example/sec-sdk/secsdk-captcha/2.8.15/captcha.js",
            "cn": "https://unpkg.cdn-cn.example/sdk/secsdk-captcha/2.8.15/build/captcha.js",
            "in":"https://s16-a.cdn-global.example/sec-sdk/secsdk-captcha-in/2.10.0/captcha.js"
        },
		"height": 303,
		"width": 300
	},
    "smarter_verify":{
        "url":{
            "cn":"https://unpkg.cdn-cn.example/sdk/secsdk-smart-captcha/0.0.7/output/app/smarter/index.html",
            "in":"",
            "sg":"",
            "va":""
        },
        "host":{
            "cn":"https://verify.cn-service.example/",
            "in":"",
            "sg":"",
            "va":""
        },
        "back_up_host":{
            "cn":"https://verify.cn-service.example/",
            "va":"",
            "sg":"",
            "boe":"",
            "in":""
        },
        "width":0,
        "height":0
    },
    "smartest_verify":{
        "url":{
            "cn":"https://unpkg.cdn-cn.example/sdk/secsdk-smart-captcha/0.0.7/output/app/smartest/index.html",
            "in":"",
            "sg":"",
            "va":""
        },
        "host":{
            "cn":"https://verify.cn-service.example/",
            "in":"",
            "sg":"",
            "va":""
        },
        "back_up_host":{
            "cn":"https://verify.cn-service.example/",
            "va":"",
            "sg":"",
            "boe":"",
            "in":""
        },
        "width":0,
        "height":0
    }
}"""
    }
    /**
     * Must stay below settingsJsonLazy: properties initialize in declaration order, so moving it
     * up would read the lazy holder before it is assigned and throw a NullPointerException.
     * Reading the text here forces the lazy block during object initialization, and malformed JSON
     * would throw JSONException, surfacing as an ExceptionInInitializerError on first use of
     * DefaultSettings.
     */
    private val settingsJson = JSONObject(readSettingsText())
    /**
     * Returns the one shared, mutable JSONObject rather than a copy, so a caller that puts or
     * removes keys changes the defaults seen by every later caller.
     */
    fun getSettingsJson() = settingsJson
    private fun readSettingsText(): String {
        // Lazy.value runs the block on the first read and returns the cached string after that.
        return settingsJsonLazy.value
    }
}
