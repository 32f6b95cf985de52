/*
 * Under the state's lock, stores a new battle item with a fresh id and the current time, and
 * returns that id.
 */
package server

/** 替代服务器上给某用户直接建一条斗图（catid 1 表情 / 2 头像），返回其 id */
fun State.battlePost(owner: Int, catid: Int, name: String): Int = synchronized(this) {
    val it = State.Item()
    it.id = newId()
    it.kind = "battle"
    it.catid = catid
    it.owner = owner
    it.name = name
    it.time = State.now()
    items[it.id] = it
    it.id
}
