package model

import java.io.Serializable

/** A product option or variant a PostItem carries. */
class ProductVariant : Serializable
