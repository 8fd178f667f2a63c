/*
 * Creates an order by sending the params map to the given path, with the nullable query passed
 * through the repository's buildQuery.
 */
package repository

class CreateOrderCall(private val repository: ProductListRepository,
                      private val path: String,
                      private val query: String?,
                      private val params: HashMap<String, Any>) {
    suspend operator fun invoke() =
        repository.api.createOrder(path,repository.buildQuery(query), params)
}
