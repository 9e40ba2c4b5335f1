/*
 * Holds connection settings as an immutable data class and builds them through a chained Builder.
 * Each setter stores one value and returns the same Builder, so calls chain; build() then passes
 * the current values to the constructor. Any value never set keeps its default: empty strings and
 * headers, and 24 for serviceId.
 */
package ru.jaltanor.bart

data class BartConfig(
    val controller: String,
    val urlPath: String,
    val serviceId: Long,
    val socketUrl: String,
    val httpUrl: String,
    val headers: Map<String, String>
) {

    class Builder {
        private var controller: String = ""
        private var urlPath: String = ""
        /**
         * Default that build() uses when setServiceId is never called.
         */
        private var serviceId: Long = 24L
        private var socketUrl: String = ""
        private var httpUrl: String = ""
        private var headers: Map<String, String> = emptyMap()

        fun setController(controller: String): Builder {
            this.controller = controller
            return this
        }

        fun setUrlPath(urlPath: String): Builder {
            this.urlPath = urlPath
            return this
        }

        fun setServiceId(serviceId: Long): Builder {
            this.serviceId = serviceId
            return this
        }

        fun setSocketUrl(socketUrl: String): Builder {
            this.socketUrl = socketUrl
            return this
        }

        fun setHttpUrl(httpUrl: String): Builder {
            this.httpUrl = httpUrl
            return this
        }

        fun setHeaders(headers: Map<String, String>): Builder {
            this.headers = headers
            return this
        }

        /**
         * Can be called more than once; setters only reassign Builder fields, so later calls don't
         * change configs already built.
         */
        fun build(): BartConfig {
            return BartConfig(
                controller = controller,
                urlPath = urlPath,
                serviceId = serviceId,
                socketUrl = socketUrl,
                httpUrl = httpUrl,
                headers = headers
            )
        }
    }
}
