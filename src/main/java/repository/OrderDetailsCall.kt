/*
 * Requests the details of one order by id, sending the params map along with the nullable query
 * after it has passed through the repository's buildQuery.
 */
package repository

class OrderDetailsCall(private val repository: ApiRepository,
                       private val orderId: String,
                       private val query: String?,
                       private val params: HashMap<String, Any>){
    suspend operator fun invoke() =
        repository.api.orderDetails(
            orderId,
            repository.buildQuery(query),
            params
        )
}
