package repository

import base.BaseRepository
import network.ApiService

/**
 * The empty body adds only the api field used by the call classes.
 */
class ApiRepository(val api: ApiService): BaseRepository() {
}
