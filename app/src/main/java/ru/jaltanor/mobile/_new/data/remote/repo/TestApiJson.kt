/*
 * Holds canned JSON response bodies as compile-time string constants. TestApi.getPromos reads
 * getPromos. getAdventConfig has the same content as the literal that TestApi.getConfig parses.
 */
package ru.jaltanor.mobile._new.data.remote.repo

/**
 * As a Kotlin object with only const members, it is never meant to be instantiated for its values:
 * each use of a constant is inlined at the call site at compile time, so changing a string
 * requires recompiling its users.
 */
object TestApiJson {
    /**
     * Describes a promos result whose result.data array holds one entry. That entry has flat text
     * fields plus two nested objects, color and show_options. Gson fills PromosResponse by key
     * name, so a key with no matching field is skipped silently and that field keeps whatever
     * value Gson leaves in it. The dates are plain strings here, and it is up to the consuming
     * model how they get parsed.
     */
    const val getPromos = """{
    "result": {
        "data": [{
                "name": "test_dialog_5",
                "title": "Новый способ оплаты",
                "message": "Плати с СБП, уже сейчас",
                "button": "круто!",
                "button_link": "fsapp://app.example/main/tasks",
                "image": "https://cdn.example/s129/d072a1b5d2ada979/gallery_xl/2923332026.jpg",
                "color": {
                    "top": "#ff0000",
                    "bottom": "#00ff00"
                },
                "show_options": {
                    "interval_type": "launch",
                    "interval_value": 1,
                    "once": false,
                    "start_date": "2021-01-15T21:00:00Z",
                    "end_date": "2025-01-15T21:00:00Z",
                    "start_version": 1,
                    "end_version": 10000
                }
            }
        ]
    }
}
"""

    /**
     * A raw triple-quoted string does not process backslashes, so each \/ reaches the JSON parser
     * as written, and JSON reads it as a plain slash. The leading newline and spaces before the
     * opening brace are skipped as whitespace. result.calendar.days lists six days, each with
     * exactly one task. The day status runs 1 to 6, one value per day, and every task starts at
     * progress 0 and status 0. Days 4 to 6 share one day icon and task id 4 but keep distinct
     * day_task_id values, so day_task_id, not id, tells their tasks apart.
     */
    const val getAdventConfig = """
       {
    "result": {
        "calendar": {
            "id": 1,
            "start_time": 1732741200,
            "end_time": 1734210000,
            "reward_end_time": 1734814800,
            "days": [{
                    "id": 1,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/1.webp",
                    "title": "1",
                    "tasks": [{
                            "day_task_id": 1,
                            "id": 1,
                            "type": 1,
                            "count": 1,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 1
                }, {
                    "id": 2,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/2.webp",
                    "title": "2",
                    "tasks": [{
                            "day_task_id": 2,
                            "id": 2,
                            "type": 2,
                            "count": 5,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-like.webp",
                            "text": "Поставь лайки",
                            "has_replacement": false,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 2
                }, {
                    "id": 3,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/3.webp",
                    "title": "3",
                    "tasks": [{
                            "day_task_id": 3,
                            "id": 5,
                            "type": 4,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-message.webp",
                            "text": "Отправь сообщения",
                            "has_replacement": false,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 3
                }, {
                    "id": 4,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/4.webp",
                    "title": "4",
                    "tasks": [{
                            "day_task_id": 4,
                            "id": 4,
                            "type": 1,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 4
                }, {
                    "id": 5,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/4.webp",
                    "title": "5",
                    "tasks": [{
                            "day_task_id": 5,
                            "id": 4,
                            "type": 1,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 5
                }, {
                    "id": 6,
                    "calendar_id": 1,
                    "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/days\/ny2025\/4.webp",
                    "title": "6",
                    "tasks": [{
                            "day_task_id": 6,
                            "id": 4,
                            "type": 1,
                            "count": 3,
                            "icon": "https:\/\/static.example\/app\/mobile\/image\/advent-calendar\/icons\/task\/task-adv.webp",
                            "text": "Посмотри рекламу",
                            "has_replacement": true,
                            "progress": 0,
                            "status": 0
                        }
                    ],
                    "status": 6
                }
            ]
        }
    }
}
"""
}
