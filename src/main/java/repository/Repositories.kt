/*
 * Aliases add no new types, so every one of these names refers to ApiRepository itself.
 */
package repository

// The repository names the call classes and view models use: all are the one ApiRepository.
typealias ProductListRepository = ApiRepository
typealias SplashRepository = ApiRepository
typealias DetailsRepository = ApiRepository
typealias AdditionalFieldRepository = ApiRepository
typealias HomeRepository = ApiRepository
typealias CartRepository = ApiRepository
