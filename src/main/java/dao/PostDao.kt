package dao

interface PostDao
